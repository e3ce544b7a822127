flash
- Duration -
lowMin: 800
- Options -
continuous: false
- Image Path -
fire

smoke
- Duration -
lowMin: 1500
- Options -
continuous: false
- Image Path -
smoke
