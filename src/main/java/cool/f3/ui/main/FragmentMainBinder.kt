/*
 * Delegates a View-to-binding function to the generated MainBinding bind method.
 */
package cool.f3.ui.main

import android.view.View

import app.ui.binding.MainBinding as FragmentMainBinding

private object FragmentMainBinder : (View) -> FragmentMainBinding by FragmentMainBinding::bind
