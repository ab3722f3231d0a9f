package com.example.footballlovers2.models.highlights
