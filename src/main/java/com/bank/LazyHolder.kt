package com.bank

interface LazyHolder {

    companion object {
        @JvmField
        val INSTANCE: Holder = Holder()

        /**
         * Runs once on first access to the companion.
         */
        init {
            // Created once; the instance is not kept.
            InitialState(0)
        }

        class Holder : LazyHolder
    }
}
