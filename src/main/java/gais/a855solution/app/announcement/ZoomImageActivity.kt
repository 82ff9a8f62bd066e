/*
 * Shows one image full screen in a PhotoView, which supports pinch zoom, loading the URL from the
 * "url" extra that AnnountDetailScreen sets. The close button finishes the screen.
 */
package gais.a855solution.app.announcement

import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

import gais.a855solution.app.activity.BaseActivity

import school.gz.app.R

class ZoomImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imageview)
        val imageUrl: String? = intent?.getStringExtra("url")
        Glide.with(this@ZoomImageActivity)
            .load(imageUrl)
            .let {
                it?.into(findViewById<PhotoView>(a855solution.gais.app.R.id.tchImageView))
            }
        findViewById<ImageView>(a855solution.gais.app.R.id.imClose)?.setOnClickListener {
            finish()
        }

    }

    /**
     * Only delegates, so back keeps its default behaviour and closes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
