package com.brineno.guanhuaiclient.entity

class SubjectResponse
