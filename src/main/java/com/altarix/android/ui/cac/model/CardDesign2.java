package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * A greeting card design: its brand (the design's source), the front thumbnail as its image and
 * the preview of each of its three panels.
 */
public class CardDesign2 extends NetworkResponse {
    public final int id;
    public final String name;
    public final String brand;
    public final String imageUrl;
    public final String panel1Url;
    public final String panel2Url;
    public final String panel3Url;

    /**
     * An empty design with id 0.
     */
    public CardDesign2() {
        this(0, "", "", "", "", "", "", "", "", "", "");
    }

    public CardDesign2(int id, String name, String source, String formRef, String preview1, String thumb1,
                       String preview2, String thumb2, String preview3, String thumb3, String placement) {
        this.id = id;
        this.name = name;
        this.brand = source;
        this.imageUrl = thumb1;
        this.panel1Url = preview1;
        this.panel2Url = preview2;
        this.panel3Url = preview3;
    }

    /**
     * Arroweye designs are laid out with the plastic inside the third panel.
     */
    public boolean isArroweye() {
        return "Arroweye".equalsIgnoreCase(brand);
    }
}
