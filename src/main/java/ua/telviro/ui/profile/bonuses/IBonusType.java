package ua.telviro.ui.profile.bonuses;

/**
 * A row of the bonuses list: the bonus entities and the section headers each tell which kind of
 * row they are, and the list adapter uses that as the view type.
 */
public interface IBonusType {

    int getBonusType();

    void setBonusType(int bonusType);
}
