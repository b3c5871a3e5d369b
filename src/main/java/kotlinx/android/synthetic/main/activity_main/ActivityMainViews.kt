// Stands for the removed Kotlin Android Extensions views of activity_main, looked up by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.ab.drinkwaterapp.R
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Each read runs findViewById again and caches nothing, so code that needs a view many times can
 * keep it in a local.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.toolbar_text: AppCompatTextView get() = findViewById(R.id.toolbar_text)
val Activity.bottom_menu: BottomNavigationView get() = findViewById(R.id.bottom_menu)
val Activity.bottom_shadow: View get() = findViewById(R.id.bottom_shadow)
val Activity.bottom_ad_banner: AdView get() = findViewById(R.id.bottom_ad_banner)
