package ua.nortazo.hubapp.data.network

/** Сесія більше не дійсна (HTTP 401). */
class HubSessionExpiredException : Exception()
