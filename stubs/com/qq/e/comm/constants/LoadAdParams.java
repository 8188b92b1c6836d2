// Stand-in for Tencent GDT's extra load parameters, passed to RewardVideoAD.setLoadAdParams.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
