/*
 * Menu callbacks a screen can delegate to, plus a shared no-op instance.
 */
package ua.telviro.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuController {

    /**
     * Shared do-nothing controller for places that need a controller but want no menu.
     */
    MenuController EMPTY_CONTROLLER = new MenuController() {

        @Override
        public void createMenu(MenuInflater inflater, Menu menu) {}

        @Override
        public void prepareMenu(Menu menu) {

        }

        @Override
        public void selectMenuItem(int position, MenuItem item) {

        }

    };


    void createMenu(MenuInflater inflater, Menu menu);

    void prepareMenu(Menu menu);

    void selectMenuItem(int position, MenuItem item);

}
