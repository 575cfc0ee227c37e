package ua.telviro.data.rest.entities.api2.product.sections

import ua.telviro.data.rest.entities.api2.LandingBaseSection

// Marker section; carries no fields of its own
class ProductLandingSectionExpand : LandingBaseSection()
