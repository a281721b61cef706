package com.brineno.guanhuaiclient.entity

class Vehicle
