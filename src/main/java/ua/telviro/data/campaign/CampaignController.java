/*
 * Holds a Context and a RestApi given at construction; it declares no methods that use them.
 */
package ua.telviro.data.campaign;

import android.content.Context;

import ua.telviro.data.rest.RestApi;

public class CampaignController {
    private Context context;
    private RestApi mRestApi;

    public CampaignController(Context context, RestApi restApi){
        this.context = context;
        this.mRestApi = restApi;
    }
}
