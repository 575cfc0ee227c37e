/*
 * Builds the injection graph that the help dialogs use. Each builder extends a parent graph and
 * adds a new ViewScope module.
 */
package ua.telviro.ui.help

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.chat.FragmentScope
import ua.telviro.ui.help.support.dialog.LoginDialog
import ua.telviro.ui.main.MainActivity

@Module(
        complete = false,
        injects = [
            HostSetDialog::class,
            HubHostSetDialog::class,
            HelpMenuView::class,
            LoginDialog::class,
            FirebaseRemoteConfigEditorDialog::class,
        ],
        addsTo = FragmentScope::class)
class ViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // When the context leads to a MainActivity that has a current fragment, the graph
            // extends that fragment's graph. Otherwise it extends the activity graph of
            // BaseActivity.get(context).
            var fragment = MainActivity.getMainActivity(context)?.currentFragment
            return if (fragment != null) {
                viewScope(fragment)
            } else {
                AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                        .module(ViewScope())
            }
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // A null result from fromParentGraph throws NullPointerException at the !!.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                    .module(ViewScope())
        }
    }
}
