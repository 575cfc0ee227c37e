/*
 * Adapts a two-argument Kotlin function to campaign ordering by casting both arguments to Campaign
 * and delegating to the landing loader's comparison.
 */
package ua.telviro.ui.landing.loader;

import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.Campaign;

public final class LandingCampaignComparator implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LandingLoader.CampaignsLandingObserver.compareCampaigns((Campaign) obj, (Campaign) obj2);
    }
}
