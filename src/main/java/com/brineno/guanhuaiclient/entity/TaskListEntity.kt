/*
 * An empty class with no constructor arguments or members.
 */
package com.brineno.guanhuaiclient.entity

class TaskListEntity
