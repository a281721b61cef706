/*
 * Stateless: no fields are declared, and no functions either.
 */
package com.brineno.guanhuaiclient.entity

class SearchUserBean
