// Stand-in for the AnimatedPieView library (com.razerdp.widget.animatedpieview), written for this project:
// no registry here serves it. The settings the app gives its pie charts.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPieViewConfig {
    float startAngle;
    final List<IPieInfo> datas = new ArrayList<>();
    boolean drawText;
    long duration;
    float textSize = 24;
    int guideLineMarginStart;

    public AnimatedPieViewConfig startAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public AnimatedPieViewConfig addData(IPieInfo info) {
        datas.add(info);
        return this;
    }

    public AnimatedPieViewConfig addDatas(List<? extends IPieInfo> infos) {
        datas.addAll(infos);
        return this;
    }

    public AnimatedPieViewConfig drawText(boolean drawText) {
        this.drawText = drawText;
        return this;
    }

    public AnimatedPieViewConfig duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Text size in pixels. */
    public AnimatedPieViewConfig textSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    /** Accepted for the callers; the stand-in always puts a label at the outer end of its guide line. */
    public AnimatedPieViewConfig textGravity(int gravity) {
        return this;
    }

    /** Length in pixels of the guide line's first, radial part. */
    public AnimatedPieViewConfig guideLineMarginStart(int length) {
        this.guideLineMarginStart = length;
        return this;
    }
}
