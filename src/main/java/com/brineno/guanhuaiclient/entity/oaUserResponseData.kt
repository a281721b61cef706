/*
 * Wraps one Data object, a newly constructed one unless it is replaced.
 */
package com.brineno.guanhuaiclient.entity

class oaUserResponseData(var data: Data = Data())
