/*
 * Lists the root Dagger modules for an application; at present this is a single AppModule.
 */
package ua.telviro;

final class Modules {

    private Modules() {
    }

    public static Object[] list(MainApplication application) {
        return new Object[]{
                new AppModule(application),
        };
    }

}
