package com.bank.domain.di

/**
 * The object interactionModule registers as a single; one instance is shared by every component
 * that injects it. Nothing in the SDK reads a member of it.
 */
class TestFlow
