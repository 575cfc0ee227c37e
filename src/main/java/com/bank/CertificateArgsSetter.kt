/*
 * Writes certificate data and two URL strings into a Bundle, adding the title and design info only
 * when they are non-null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.promo.DesignInfo

class CertificateArgsSetter(
  private val data: CertificateDateDomain?,
  private val udbUrl: String?,
  private val udboSiteUrl: String?,
  private val title: String?,
  private val designInfo: DesignInfo?
) : Function1<Bundle, Unit> {

  override operator fun invoke(bundle: Bundle) {
    bundle.putParcelable("cert_data", data)
    bundle.putString("udb_url", udbUrl)
    bundle.putString("udbo_site_url", udboSiteUrl)
    // A null title or design leaves its key absent instead of storing null.
    title?.let { bundle.putString("EXTRA_TITLE", it) }
    designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it)}
  }
}
