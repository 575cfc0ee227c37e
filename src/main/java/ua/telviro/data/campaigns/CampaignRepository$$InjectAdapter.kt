/*
 * Dagger binding that supplies CampaignRepository through its no-argument constructor, passing
 * true for the binding's singleton flag.
 */
package ua.telviro.data.campaigns

import dagger.internal.Binding
import javax.inject.Provider

public class `CampaignRepository$$InjectAdapter` : Binding<CampaignRepository>(
        "ua.telviro.data.campaigns.CampaignRepository",
        "members/ua.telviro.data.campaigns.CampaignRepository",
        true, CampaignRepository::class.java), Provider<CampaignRepository> {
    override fun get() = CampaignRepository()
}
