/*
 * A group of call buttons, wired by ButterKnife after inflation, each of which opens the phone
 * dialer prefilled with a fixed tel: URI. ACTION_DIAL only fills in the number; the user still has
 * to place the call.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.telviro.R;

public class CallSelecView extends LinearLayout {
	public CallSelecView(Context context) {
		super(context);
	}

	public CallSelecView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public CallSelecView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Binding must wait until inflation ends, because the click targets are children that come
		// from the layout.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.call)
	public void onCall() {
		onCall("tel:+380000000001");
	}

	@OnClick(R.id.call_2)
	public void onCall2() {
		onCall("tel:+380000000002");
	}

	@OnClick(R.id.call_3)
	public void onCall3() {
		onCall("tel:+380000000003");
	}

	@OnClick(R.id.call_4)
	public void onCall4() {
		onCall("tel:+380000000004");
	}

	@OnClick(R.id.callback)
	public void onCallBack() {
		try {
			getContext().startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:0000")));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void onCall(String tel) {
		try {
			getContext().startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse(tel)));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
