fire
- Duration -
lowMin: 1000
- Options -
continuous: true
- Image Path -
fire
