/*
 * Shows the basket list layout under a title bar with an icon and an up arrow. setDialod records a
 * dialog, and onPause dismisses it.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public class BasketListActivity extends BaseActivity implements DialogOwner{

  @Inject BasketController basketController;

  @Inject TitleView titleView;

  private MaterialDialog dialog;

  public static void start(Context context) {
    // CLEAR_TOP reuses an existing BasketListActivity in the task by clearing the activities above
    // it, and NEW_TASK lets the call work from a non-activity context.
    context.startActivity(new Intent(context, BasketListActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override protected ObjectGraph createActivityGraph() {
    return ActivityScope.activityScope(this).getResultGraph();
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.basket_list_view);
    titleView.setTitle(R.string.basket);
    titleView.setShowIcon(true);
    titleView.setShowUp(true);

    ButterKnife.bind(this);

    // Resets the controller's campaign code name to null on every create.
    basketController.setCampaignCodeName(null);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Dismisses the stored dialog and drops the reference, so a later pause does not dismiss it
    // again.
    if(dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  @Override
  public void setDialod(final MaterialDialog dialog) {
    this.dialog = dialog;
  }
}
