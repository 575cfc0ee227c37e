package ua.telviro.ui.modnakarta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dagger.ObjectGraph;

import ua.telviro.databinding.ActivityModnakartaDialogBinding;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.black.BlackDetailsActivity;

/**
 * Opened when adding to the basket fails because the campaign needs a Modnakarta: "buy" leads to
 * the card's details screen, where it is bought, and "close" just leaves.
 */
public class ModnakartaDialogActivity extends BaseActivity {

    public static void start(Context context) {
        // NEW_TASK lets this be started from a view's context, which need not be an activity.
        context.startActivity(new Intent(context, ModnakartaDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModnakartaDialogBinding binding = ActivityModnakartaDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackDetailsActivity.start(ModnakartaDialogActivity.this);
                finish();
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing is injected here.
     */
    @Override
    protected ObjectGraph createActivityGraph() {
        return null;
    }
}
