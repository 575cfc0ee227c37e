/*
 * Fixed sample data for the offices map: ten marker items with coordinates, price labels and
 * relative image paths, plus a list of the three distinct image paths those items use.
 */
package ua.telviro.ui.address.offices.map

import com.bank.ListFactory

/**
 * Mutable top-level list, so any code in the app can reassign it. The coordinates cluster around
 * latitude 50.47–50.49 and longitude 30.30–30.47, and the image paths are relative, not full URLs.
 */
var latLangList: ArrayList<MyItem> = ListFactory.fromArray(
  arrayOf<MyItem>(
    MyItem(
      lat = 50.4851493,
      lng = 30.4721233,
      price = "10 \u20b4",
      image = "static/img/delivery/png/kastapost-up.png?v=2"
    ),
    MyItem(lat = 50.4861493, lng = 30.4721233, price = "20 \u20b4", image = "static/img/delivery/png/meest.png?v=2"),
    MyItem(lat = 50.4957975, lng = 30.3304168, price = "30 \u20b4", image = "static/img/delivery/dtst/dsst-novaposhta-branch.png"),
    MyItem(lat = 50.4857975, lng = 30.3304168, price = "40 \u20b4", image = "static/img/delivery/png/kastapost-up.png?v=2"),
    MyItem(lat = 50.4757975, lng = 30.3304168, price = "50 \u20b4", image = "static/img/delivery/png/meest.png?v=2"),
    MyItem(lat = 50.4657975, lng = 30.3304168, price = "безкоштовно", image = "static/img/delivery/dtst/dsst-novaposhta-branch.png"),
    MyItem(lat = 50.4957975, lng = 30.3404168, price = "30 \u20b4", image = "static/img/delivery/dtst/dsst-novaposhta-branch.png"),
    MyItem(lat = 50.4857975, lng = 30.3204168, price = "40 \u20b4", image = "static/img/delivery/png/kastapost-up.png?v=2"),
    MyItem(lat = 50.4757975, lng = 30.3104168, price = "безкоштовно", image = "static/img/delivery/png/meest.png?v=2"),
    MyItem(lat = 50.4657975, lng = 30.3004168, price = "60 \u20b4", image = "static/img/delivery/dtst/dsst-novaposhta-branch.png")
  )
)

/**
 * Holds each image path from latLangList once, in the order in which they first appear there.
 */
val imagesList: ArrayList<String> = ListFactory.fromArray(
  arrayOf(
    "static/img/delivery/png/kastapost-up.png?v=2",
    "static/img/delivery/png/meest.png?v=2",
    "static/img/delivery/dtst/dsst-novaposhta-branch.png"
  )
)
