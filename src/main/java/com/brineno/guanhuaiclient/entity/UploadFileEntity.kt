/*
 * An empty class body that defines no fields or methods of its own.
 */
package com.brineno.guanhuaiclient.entity

class UploadFileEntity
