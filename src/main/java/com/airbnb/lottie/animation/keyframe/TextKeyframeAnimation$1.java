/*
 * Adapts a text value callback to the DocumentData keyframes of a text animation. Each call copies
 * the incoming frame info into the held LottieFrameInfo c, putting each keyframe's field a in
 * place of the whole DocumentData. It then asks callback d for a String and writes that string and
 * the style fields into the held DocumentData e. Both c and e are reused, so every call returns
 * the same e instance and overwrites the previous result.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

class TextKeyframeAnimation$1 extends LottieValueCallback<DocumentData> {
    public final LottieFrameInfo c;
    public final LottieValueCallback d;
    public final DocumentData e;

    public TextKeyframeAnimation$1(LottieFrameInfo stringFrameInfo, LottieValueCallback callback, DocumentData documentData) {
        this.c = stringFrameInfo;
        this.d = callback;
        this.e = documentData;
    }

    @Override
    public final Object a(LottieFrameInfo frameInfo) {
        LottieFrameInfo stringFrameInfo = this.c;
        float startFrame = frameInfo.a;
        stringFrameInfo.a = startFrame;
        float endFrame = frameInfo.b;
        stringFrameInfo.b = endFrame;
        // Start and end values are both cast to DocumentData; any other type fails with
        // ClassCastException, and a null fails when its field a is read.
        DocumentData startData = (DocumentData) frameInfo.c;
        stringFrameInfo.c = startData.a;
        DocumentData endData = (DocumentData) frameInfo.d;
        stringFrameInfo.d = endData.a;
        float linearProgress = frameInfo.e;
        stringFrameInfo.e = linearProgress;
        float interpolatedProgress = frameInfo.f;
        stringFrameInfo.f = interpolatedProgress;
        float overallProgress = frameInfo.g;
        stringFrameInfo.g = overallProgress;
        String text = (String) this.d.a(stringFrameInfo);
        // Style comes from the end keyframe only when interpolated progress f is exactly 1.0. At
        // 0.99, for example, the start keyframe's style still applies while the text already comes
        // from the callback.
        DocumentData baseData = frameInfo.f == 1.0f ? endData : startData;
        String fontName = baseData.b_3;
        float size = baseData.c;
        DocumentData.Justification justification = baseData.d;
        int tracking = baseData.e;
        float lineHeight = baseData.f;
        float baselineShift = baseData.g;
        int color = baseData.h;
        int strokeColor = baseData.i;
        float strokeWidth = baseData.j;
        boolean strokeOverFill = baseData.k;
        // Writes every listed field of the shared e instead of allocating, so none of these fields
        // keeps a value from an earlier frame.
        DocumentData output = this.e;
        output.a = text;
        output.b_3 = fontName;
        output.c = size;
        output.d = justification;
        output.e = tracking;
        output.f = lineHeight;
        output.g = baselineShift;
        output.h = color;
        output.i = strokeColor;
        output.j = strokeWidth;
        output.k = strokeOverFill;
        return output;
    }
}
