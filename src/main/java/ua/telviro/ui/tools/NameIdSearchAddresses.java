package ua.telviro.ui.tools;

import java.util.List;

/**
 * A result that a search pick list can show.
 */
public interface NameIdSearchAddresses<T> {
    List<T> getAddresses();
}
