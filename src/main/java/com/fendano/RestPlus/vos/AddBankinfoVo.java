package com.fendano.RestPlus.vos;

public class AddBankinfoVo {
}
