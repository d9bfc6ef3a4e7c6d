/* Stand-in for the smarteist Android-Image-Slider library (not served by Maven Central): the page
   transformations the app names. The stand-in slider switches pages without animation. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
