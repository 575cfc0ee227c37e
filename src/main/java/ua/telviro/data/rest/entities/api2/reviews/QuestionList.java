/*
 * A ReviewList of Question entries that adds nothing of its own.
 */
package ua.telviro.data.rest.entities.api2.reviews;

public class QuestionList extends ReviewList<Question> {
}
