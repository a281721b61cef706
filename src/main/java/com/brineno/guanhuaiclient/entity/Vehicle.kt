package com.brineno.guanhuaiclient.entity

/** Body of a vehicle lock. */
class Vehicle(var vehicleId: Int = 0)
