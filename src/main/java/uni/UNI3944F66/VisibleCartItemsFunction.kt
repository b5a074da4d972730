package uni.UNI3944F66
