package com.brineno.guanhuaiclient.entity;

import java.io.Serializable;

/** A person named under a content item: a position (e.g. 记者) and a name. */
public class DomainsEntity implements Serializable {
    private String position;
    private String name;

    public String getPosition() { return position; }
    public String getName() { return name; }
}
