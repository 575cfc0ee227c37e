package ua.telviro.data.analytics.models
