/*
 * Forwards resource paths to the Compose resources library, returning raw bytes or a URI, and
 * holds one empty namespace object per resource kind.
 */
package dorvolor.cmptooltip.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  /**
   * A suspend function, so it can only be called from a coroutine or another suspend function.
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(path)

  @ExperimentalResourceApi
  public fun getUri(path: String): String = getResourceUri(path)

  public object drawable

  public object string

  public object array

  public object plurals

  public object font

}
