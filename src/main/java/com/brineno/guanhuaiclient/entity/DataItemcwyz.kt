/*
 * Holds name, metaInfo and deploymentId strings, each "" when absent.
 */
package com.brineno.guanhuaiclient.entity

class DataItemcwyz(var name: String = "", var metaInfo: String = "", var deploymentId: String = "")
