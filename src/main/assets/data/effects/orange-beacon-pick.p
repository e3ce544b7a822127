sparks
- Duration -
lowMin: 600
- Options -
continuous: false
- Image Path -
spark-orange
