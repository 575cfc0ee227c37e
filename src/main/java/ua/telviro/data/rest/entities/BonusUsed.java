package ua.telviro.data.rest.entities;

/**
 * Используемые бонусы
 */
public class BonusUsed extends Bonus {
}
