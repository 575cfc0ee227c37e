package ua.nortazo.hubapp.data.network

/** Немає підключення до інтернету. */
class HubOfflineException(message: String? = null) : Exception(message)
