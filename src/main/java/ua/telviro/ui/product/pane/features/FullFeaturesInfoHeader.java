/*
 * Header row for the full feature list that shows the product's first image and full name.
 * ButterKnife binds its views in onFinishInflate, so initProductInfo must come after inflation, or
 * img and text are still unset.
 */
package ua.telviro.ui.product.pane.features;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.product.InitProduct;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.WidthBasedImageView;

public class FullFeaturesInfoHeader extends LinearLayout implements InitProduct {

	@BindView(R.id.product_info_full_features_img)
	WidthBasedImageView img;

	@BindView(R.id.product_info_full_features_text)
	TextView text;

	public FullFeaturesInfoHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FullFeaturesInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initProductInfo(ProductInfo productInfo, boolean fromCache) {

		final List<String> images = productInfo.images;

		// The image is hidden when the list is null or empty, or when its first URL is empty.
		// Otherwise only that first URL is loaded.
		if(images == null || images.isEmpty() || TextUtils.isEmpty(productInfo.images.get(0))){
			UiUtils.hide(img);
		}else{
			UiUtils.show(img);
			img.setImageUrl(productInfo.images.get(0));
		}

		text.setText(productInfo.full_name);
	}

	/**
	 * Campaign and source data are not shown in this header.
	 */
	@Override
	public void initCampaign(Campaign campaign, String productUuid, boolean fromCache) {

	}

	@Override
	public void initSource(Source source) {

	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}
}
