package com.renlerix.drinker.net.bean;

public class CashOutDetail {
}
