package com.renlalin.vpnsdk.rest;

import com.renlalin.vpnsdk.rest.model.BandwidthResponse;

import java.util.List;

import p9.c;

import r9.f_2;
import r9.s_2;

public interface ApiBandwidth {
    /**
     * The ip argument fills the {ip} placeholder, which is the whole path here.
     */
    @f_2("{ip}")
    c<List<BandwidthResponse>> getBandwidth(@s_2("ip") String ip);
}
