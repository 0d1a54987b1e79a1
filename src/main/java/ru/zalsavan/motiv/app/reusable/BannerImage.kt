/*
 * Shows an image from a URL as a full-width banner with a fixed 37:12 aspect ratio, cropped to
 * fill and clipped to 8dp rounded corners. Coil loads it on the IO dispatcher and stores it in
 * memory and disk caches keyed by the URL itself.
 */
package ru.zalsavan.motiv.app.reusable

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun BannerImage(context: Context, imageUrl: String) {

    // The request is rebuilt on every recomposition, but both cache keys are the URL, so the same
    // URL is served from cache after the first load.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // Height follows width: a 370dp-wide banner is 370 × 12 / 37 = 120dp tall.
    val imageModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(37f / 12f)
        .clip(RoundedCornerShape(8.dp))

    // The empty loading slot draws nothing, so the box stays blank until the image arrives.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = "Image Description",
        modifier = imageModifier,
        loading = {
        },
        contentScale = ContentScale.Crop
    )
}

@Preview(showBackground = true, device = "spec:width=440dp,height=960dp")
@Composable
fun BannerImagePreview() {

    AppTheme {
    }
}
