package com.bank

import android.util.JsonReader
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.video.OutputOptions
import androidx.camera.video.internal.OutputStorage
import androidx.camera.video.internal.OutputStorageImpl
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import rx.functions.Func1
import ua.telviro.AppModule
import ua.telviro.data.config.ConfigController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

class FragmentModuleBuilder :
  Func1<Throwable, Any?>,
  ReportJsonParser.ObjectParser<Any>,
  InstanceFactory<Any>,
  TagDecoder.FramePredicate,
  OutputStorage.Factory,
  ActivityResultCallback<ActivityResult> {

  // Accepts the "COMM" and "MLLT" frame ids (only the first three characters for version 2).
  override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
    // When majorVersion is 2, id3 is not compared at all.
    return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
      id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
  }

  /**
   * Builds a ThreadInfo from a JSON object. Unknown keys are skipped, and a null frames or name
   * value throws NullPointerException.
   */
  @Throws(IOException::class)
  override fun parse(reader: JsonReader): Any {
    val builder = ThreadInfo.Builder()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "frames" -> {
          val frames = ReportJsonParser.parseArray(reader, FrameParser())
            ?: throw NullPointerException("Null frames")
          builder.frames = frames
        }
        "name" -> {
          val name = reader.nextString() ?: throw NullPointerException("Null name")
          builder.name = name
        }
        "importance" -> {
          builder.importance = reader.nextInt()
          // Bit 1 of setFlags records that importance was present in the input.
          builder.setFlags = builder.setFlags or 1
        }
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return builder.build()
  }

  override fun call(throwable: Throwable): Any? {
    return ConfigController.onLoadError(throwable)
  }

  override fun create(options: OutputOptions): OutputStorage {
    return OutputStorageImpl(options)
  }

  override fun create(container: DependencyContainer): Any {
    return FirebaseInstallationsRegistrar.a(container)
  }

  override fun onActivityResult(result: ActivityResult) {
    result.resultCode
  }

  companion object {
    @JvmStatic
    fun newPath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
      val builder = PathBuilder()
      builder.moveTo(x, y)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      return builder
    }

    @JvmStatic
    fun appendAndBuild(c: Char, expression: String, builder: StringBuilder): String {
      builder.append(c)
      val text = builder.toString()
      Intrinsics.checkNotNullExpressionValue(text, expression)
      return text
    }

    @JvmStatic
    fun concatWithClass(prefix: String, type: Class<*>, suffix: String): String {
      // Appends the Class's toString form, e.g. "class java.lang.String", not just its simple
      // name.
      return StringBuilder(prefix).append(type).append(suffix).toString()
    }

    @JvmStatic
    fun closeWithHorizontal(builder: PathBuilder, dx: Float): List<PathNode> {
      builder.horizontalLineToRelative(dx)
      builder.close()
      return builder.nodes
    }

    @JvmStatic
    fun createAppModuleBuilder(fragment: BaseFragment, paramName: String): AppModule.Builder {
      Intrinsics.checkNotNullParameter(fragment, paramName)
      return AppModule.Builder.fromParent(BaseActivity.get(fragment.context).activityGraph())
    }

    @JvmStatic
    fun stepThenHorizontalTo(builder: PathBuilder, dx: Float, dy: Float, x: Float) {
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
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
      // Closing returns to the start of the current subpath after the absolute horizontal line.
      builder.lineToRelative(dx, dy)
      builder.horizontalLineTo(x)
      builder.close()
    }
  }
}
