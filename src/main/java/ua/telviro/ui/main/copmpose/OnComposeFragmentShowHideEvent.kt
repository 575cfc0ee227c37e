package ua.telviro.ui.main.copmpose

import ua.telviro.facilities.EventBus

/**
 * Событие отображения/скрытия фрагмента.
 */
class OnComposeFragmentShowHideEvent(var fragmentTag: String, var isShow: Boolean) : EventBus.Event<String>(fragmentTag)
