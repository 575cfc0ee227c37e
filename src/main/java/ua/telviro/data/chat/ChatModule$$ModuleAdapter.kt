/*
 * Connects ChatModule to the Dagger linker. getBindings registers one binding under the key
 * ua.telviro.data.chat.MkChat. In attach, that binding asks the linker for a HostProvider and for
 * the String named ChatApiKey, and it lists both as its dependencies. In get, it calls
 * provideMkChat on the module instance with their values. attach has to run before getDependencies
 * or get, because both dereference the two bindings with !!.
 */
package ua.telviro.data.chat

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import javax.inject.Provider
import ua.telviro.data.HostProvider

/**
 * Module adapter for [ChatModule].
 */
class `ChatModule$$ModuleAdapter` : ModuleAdapter<ChatModule>(
    ChatModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

  companion object {
    private val INJECTS = arrayOf<String>()
    private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    private val INCLUDES = arrayOf<Class<*>>()
  }

  override fun newModule(): ChatModule {
    return ChatModule()
  }

  override fun getBindings(map: BindingsGroup, module: ChatModule) {
    map.contributeProvidesBinding("ua.telviro.data.chat.MkChat", ProvideMkChatProvidesAdapter(module))
  }

  /**
   * Manages [ChatModule.provideMkChat].
   */
  class ProvideMkChatProvidesAdapter(private val module: ChatModule) :
      ProvidesBinding<MkChat>("ua.telviro.data.chat.MkChat", true, "ua.telviro.data.chat.ChatModule", "provideMkChat"),
      Provider<MkChat> {

    private var hostProvider: Binding<HostProvider>? = null
    private var chatApiKey: Binding<String>? = null

    init {
      // Marks the binding as a library binding, matching library = true on ChatModule.
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // If the linker answers null, attach returns at once, leaving this field null and the api
      // key not yet requested.
      hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ChatModule::class.java, javaClass.classLoader) as Binding<HostProvider>? ?: return
      // The key is the @Named qualifier followed by the type, which ties it to the
      // @Named("ChatApiKey") parameter of provideMkChat.
      chatApiKey = linker.requestBinding("@javax.inject.Named(value=ChatApiKey)/java.lang.String", ChatModule::class.java, javaClass.classLoader) as Binding<String>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(hostProvider!!)
      getBindings.add(chatApiKey!!)
    }

    override fun get(): MkChat {
      return module.provideMkChat(hostProvider!!.get(), chatApiKey!!.get())
    }
  }
}
