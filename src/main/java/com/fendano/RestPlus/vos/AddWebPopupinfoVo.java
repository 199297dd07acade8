package com.fendano.RestPlus.vos;

public class AddWebPopupinfoVo {
}
