package com.brineno.guanhuaiclient.entity

class SchoolInfoEntity
