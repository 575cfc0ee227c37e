/*
 * Implements an Rx error mapper that delegates to ConfigController.messagesOnError and an
 * activity-result callback, and adds static helpers. Most helpers append drawing commands to a
 * Compose PathBuilder in a fixed order. In these, relative commands move by an offset from the
 * current point, while horizontalLineTo jumps to an absolute x. Callers must chain them so that
 * each call starts where the previous one ended.
 */
package com.bank

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.jvm.internal.Intrinsics
import rx.functions.Func1
import ua.telviro.AppModule
import ua.telviro.data.config.ConfigController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

class FragmentModuleBuilder :
  Func1<Throwable, Any?>,
  ActivityResultCallback<ActivityResult> {

  override fun call(throwable: Throwable): Any? {
    return ConfigController.messagesOnError(throwable)
  }

  override fun onActivityResult(result: ActivityResult) {
    result.resultCode
  }

  companion object {
    @JvmStatic
    fun newPath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
      val builder = PathBuilder()
      // With (2, 3, 4, 5) the path moves to (2,3), runs right to (6,3), then down to (6,8).
      builder.moveTo(x, y)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      return builder
    }

    @JvmStatic
    fun appendAndBuild(c: Char, expression: String, builder: StringBuilder): String {
      builder.append(c)
      val text = builder.toString()
      // The expression string is only used as the message if the value is null;
      // StringBuilder.toString does not return null.
      Intrinsics.checkNotNullExpressionValue(text, expression)
      return text
    }

    @JvmStatic
    fun concatWithClass(prefix: String, type: Class<*>, suffix: String): String {
      // Appending a Class uses its toString, so the middle reads like "class com.example.Foo",
      // including the "class " or "interface " prefix.
      return StringBuilder(prefix).append(type).append(suffix).toString()
    }

    @JvmStatic
    fun closeWithHorizontal(builder: PathBuilder, dx: Float): List<PathNode> {
      builder.horizontalLineToRelative(dx)
      builder.close()
      // The returned nodes include every command added to this builder so far, ending with the
      // close.
      return builder.nodes
    }

    @JvmStatic
    fun createAppModuleBuilder(fragment: BaseFragment, paramName: String): AppModule.Builder {
      // Throws with paramName in the message if fragment is null.
      Intrinsics.checkNotNullParameter(fragment, paramName)
      return AppModule.Builder.fromParent(BaseActivity.get(fragment.context).activityGraph())
    }

    @JvmStatic
    fun stepThenHorizontalTo(builder: PathBuilder, dx: Float, dy: Float, x: Float) {
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      // After the two relative steps this sets x absolutely, so the final point's x is x and its y
      // is the earlier y plus dy.
      builder.horizontalLineTo(x)
    }

    @JvmStatic
    fun verticalHorizontalSteps(builder: PathBuilder, dy: Float, dx: Float, dy2: Float, dx2: Float) {
      builder.verticalLineToRelative(dy)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy2)
      builder.horizontalLineToRelative(dx2)
    }

    @JvmStatic
    fun lineThenCloseAt(builder: PathBuilder, dx: Float, dy: Float, x: Float) {
      builder.lineToRelative(dx, dy)
      builder.horizontalLineTo(x)
      // Close draws a segment back to the start of the current subpath.
      builder.close()
    }
  }
}
